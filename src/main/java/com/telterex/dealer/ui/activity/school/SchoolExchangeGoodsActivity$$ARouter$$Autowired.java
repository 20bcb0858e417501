/*
 * Copies the goodsId and itemId intent extras into SchoolExchangeGoodsActivity's fields of the
 * same name; a missing extra leaves its field null. The keys match the ones SchoolExchangeActivity
 * puts on the detail route.
 */
package com.telterex.dealer.ui.activity.school;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolExchangeGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolExchangeGoodsActivity substitute = (SchoolExchangeGoodsActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
    substitute.itemId = substitute.getIntent().getStringExtra("itemId");
  }
}
