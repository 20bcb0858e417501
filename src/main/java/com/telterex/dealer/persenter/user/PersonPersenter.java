/*
 * Attaches PersonActivity to the presenter base with empty start and destroy hooks; it holds no
 * view and sends no requests.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.ui.activity.user.PersonActivity;

public class PersonPersenter extends BasePersenter<PersonActivity> {

    @Override
    public void persenterStart(PersonActivity iView) {
    }

    @Override
    public void persenterDestory() {

    }


}
