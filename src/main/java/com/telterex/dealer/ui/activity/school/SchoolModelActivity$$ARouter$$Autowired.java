/*
 * Copies the navBean and bannerBean Parcelable extras from the launching Intent of a
 * SchoolModelActivity into the matching fields of that activity when ARouter runs its injection on
 * it.
 */
package com.telterex.dealer.ui.activity.school;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telterex.dealer.model.SchoolBannerBean;
import com.telterex.dealer.model.SchoolNavBean;

public class SchoolModelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolModelActivity substitute = (SchoolModelActivity)target;
    // Either extra may be absent and leave its field null; initView relies on at least one of the
    // two being set.
    substitute.navBean = substitute.getIntent().getParcelableExtra("navBean");
    substitute.bannerBean = substitute.getIntent().getParcelableExtra("bannerBean");
  }
}
