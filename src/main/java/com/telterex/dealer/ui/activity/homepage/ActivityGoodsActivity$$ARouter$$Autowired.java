/*
 * Fills ActivityGoodsActivity's activity_id field from the launching intent's "activity_id" string
 * extra when the activity is injected.
 */
package com.telterex.dealer.ui.activity.homepage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityGoodsActivity substitute = (ActivityGoodsActivity)target;
    // getStringExtra returns null when the extra is missing, so activity_id can be null in that
    // case.
    substitute.activity_id = substitute.getIntent().getStringExtra("activity_id");
  }
}
