/*
 * Injects the "article_id" string extra from the launching intent into the target's article_id
 * field, and looks up ARouter's SerializationService, which is kept in a field.
 */
package com.telterex.dealer.ui.activity.school;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolArticleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means inject must be given a SchoolArticleDetailActivity.
    SchoolArticleDetailActivity substitute = (SchoolArticleDetailActivity)target;
    substitute.article_id = substitute.getIntent().getStringExtra("article_id");
  }
}
