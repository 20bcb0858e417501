/*
 * Copies the "type" and "title" string extras from the activity's launching Intent into its
 * fields. An absent extra sets the field to null, which also overwrites the "" default of title.
 */
package com.telterex.dealer.ui.activity.youxuan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class IconNewGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IconNewGoodsActivity substitute = (IconNewGoodsActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
