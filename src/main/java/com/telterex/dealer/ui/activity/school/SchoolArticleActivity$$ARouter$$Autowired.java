/*
 * Copies the launching intent's Parcelable extras "navBean" and "bannerBean" into the matching
 * fields of the SchoolArticleActivity passed to inject. A missing extra leaves its field null, and
 * the activity's initView then falls back to bannerBean.
 */
package com.telterex.dealer.ui.activity.school;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telterex.dealer.model.SchoolBannerBean;
import com.telterex.dealer.model.SchoolNavBean;

public class SchoolArticleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolArticleActivity substitute = (SchoolArticleActivity)target;
    substitute.navBean = (SchoolNavBean.ListBean) substitute.getIntent().getParcelableExtra("navBean");
    substitute.bannerBean = (SchoolBannerBean.ListBean) substitute.getIntent().getParcelableExtra("bannerBean");
  }
}
