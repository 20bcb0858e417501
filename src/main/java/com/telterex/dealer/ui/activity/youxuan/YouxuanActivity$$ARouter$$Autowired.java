/*
 * Fills a YouxuanActivity's routed fields from the Intent that started it, reading cate_id as a
 * string extra and position as an int extra.
 */
package com.telterex.dealer.ui.activity.youxuan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YouxuanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YouxuanActivity substitute = (YouxuanActivity)target;
    substitute.cate_id = substitute.getIntent().getStringExtra("cate_id");
    // Passing the field's own value as the default keeps its initializer of 0 when the Intent
    // carries no "position" extra.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
