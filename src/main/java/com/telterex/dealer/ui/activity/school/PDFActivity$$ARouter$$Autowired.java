/*
 * When ARouter injection runs, this fills PDFActivity's title and url fields from the launching
 * intent's string extras of the same names. Extras that are absent leave the fields null, which
 * the activity then handles as empty.
 */
package com.telterex.dealer.ui.activity.school;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PDFActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PDFActivity substitute = (PDFActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
