/*
 * Fills DistributorApplyResultActivity's resultBean from the parcelable extra "resultBean" of the
 * intent that launched it; if that extra is absent, the field becomes null.
 */
package com.telterex.dealer.ui.activity.distributor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telterex.dealer.model.DistributorApplyResultBean;

public class DistributorApplyResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DistributorApplyResultActivity substitute = (DistributorApplyResultActivity)target;
    substitute.resultBean = (DistributorApplyResultBean) substitute.getIntent().getParcelableExtra("resultBean");
  }
}
