/*
 * Fills the target SchoolCommitOrderActivity's goodsId, itemId and goodsNum from the same-named
 * string extras of the Intent that launched it. An absent extra sets the field to null, replacing
 * goodsId's empty-string default. The target must be that activity, or the cast fails.
 */
package com.telterex.dealer.ui.activity.school;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolCommitOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolCommitOrderActivity substitute = (SchoolCommitOrderActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
    substitute.itemId = substitute.getIntent().getStringExtra("itemId");
    substitute.goodsNum = substitute.getIntent().getStringExtra("goodsNum");
  }
}
