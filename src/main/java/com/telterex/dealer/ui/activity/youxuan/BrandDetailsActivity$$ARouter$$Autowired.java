/*
 * Copies the launching intent's "brand_id" and "picUrl" string extras into the matching fields of
 * the target BrandDetailsActivity when ARouter runs injection for it.
 */
package com.telterex.dealer.ui.activity.youxuan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrandDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes ARouter passes a BrandDetailsActivity; any other object throws
    // ClassCastException.
    BrandDetailsActivity substitute = (BrandDetailsActivity)target;
    substitute.brand_id = substitute.getIntent().getStringExtra("brand_id");
    substitute.picUrl = substitute.getIntent().getStringExtra("picUrl");
  }
}
