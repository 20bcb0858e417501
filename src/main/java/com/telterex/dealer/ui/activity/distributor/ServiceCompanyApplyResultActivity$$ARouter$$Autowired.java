/*
 * Copies the "resultBean" parcelable extra from the launching intent into the result screen's
 * resultBean field when the router injects it.
 */
package com.telterex.dealer.ui.activity.distributor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telterex.dealer.model.CompanyinfoBean;

public class ServiceCompanyApplyResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceCompanyApplyResultActivity substitute = (ServiceCompanyApplyResultActivity)target;
    // Android returns null for a missing extra, and the result screen then skips filling its
    // views.
    substitute.resultBean = (CompanyinfoBean) substitute.getIntent().getParcelableExtra("resultBean");
  }
}
