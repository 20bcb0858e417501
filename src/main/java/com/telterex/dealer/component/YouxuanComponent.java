/*
 * Dagger subcomponent under ActivityScope that injects two fragments and two activities from
 * YouxuanModule, with scoped bindings shared only among targets injected through the same
 * component instance.
 */
package com.telterex.dealer.component;

import com.telterex.dealer.base.ActivityScope;
import com.telterex.dealer.net.model.YouxuanModule;
import com.telterex.dealer.ui.activity.youxuan.IconGoodsFragment;
import com.telterex.dealer.ui.activity.youxuan.IconNewGoodsActivity;
import com.telterex.dealer.ui.activity.youxuan.YouxuanActivity;
import com.telterex.dealer.ui.activity.youxuan.YouxuanFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = YouxuanModule.class)
public interface YouxuanComponent {
    void inject(YouxuanFragment fragment);

    void inject(YouxuanActivity activity);

    void inject(IconGoodsFragment fragment);

    void inject(IconNewGoodsActivity activity);
}
