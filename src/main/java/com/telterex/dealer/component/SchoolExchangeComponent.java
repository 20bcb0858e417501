/*
 * Dagger subcomponent under ActivityScope that fills the injected fields of the four exchange
 * screens from SchoolExchangeModule bindings, sharing scoped instances within one component
 * instance.
 */
package com.telterex.dealer.component;

import com.telterex.dealer.base.ActivityScope;
import com.telterex.dealer.net.model.SchoolExchangeModule;
import com.telterex.dealer.ui.activity.school.SchoolCommitOrderActivity;
import com.telterex.dealer.ui.activity.school.SchoolExchangeActivity;
import com.telterex.dealer.ui.activity.school.SchoolExchangeGoodsActivity;
import com.telterex.dealer.ui.activity.school.SchoolExchangeRecordActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = SchoolExchangeModule.class)
public interface SchoolExchangeComponent {
    /**
     * A screen with no inject overload here cannot be passed to this component.
     */
    void inject(SchoolExchangeActivity activity);

    void inject(SchoolExchangeRecordActivity activity);

    void inject(SchoolExchangeGoodsActivity activity);

    void inject(SchoolCommitOrderActivity activity);
}
