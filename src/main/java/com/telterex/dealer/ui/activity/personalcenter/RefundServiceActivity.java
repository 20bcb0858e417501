/*
 * Collects an after-sales request (refund only, return and refund, or exchange) for one order item
 * and sends it through RefundServicePersenter. onCreate reads the request kind, rec_id and request
 * type from the Intent; initView shows the sections for that kind, and initData asks the presenter
 * for the item details, which readRecommendUpdata puts on screen together with the reason list.
 * Each of three photo slots records its position in ClickPosition, and onActivityResult stores the
 * picked URI in pictureBeen. On submit, any chosen images are copied, compressed and uploaded as
 * multipart parts; with none, readRecommendApply checks the form and sends it. The presenter's
 * shared requestMap is filled again before each request, and readRecommendJump opens the success
 * page and closes this one.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.networkpackge.requestencapsulutil.MultipartBodyUtils;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.BackSaleAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.inter.OnCopyPublicFile2PackageListener;
import com.telterex.dealer.inter.OnLuBanCompressFilesLister;
import com.telterex.dealer.model.ApplyBackSale;
import com.telterex.dealer.model.PictureBeen;
import com.telterex.dealer.persenter.personalcenter.RefundServicePersenter;
import com.telterex.dealer.ui.widget.dialog.PhotoDialog;
import com.telterex.dealer.ui.widget.popuwindow.ReasonPopupWindow;
import com.telterex.dealer.utils.FileSDCardUtil;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.ImagesUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

/**
 * 描述：售后服务
 *
 */

public class RefundServiceActivity extends BaseActivity<RefundServiceActivity, RefundServicePersenter> implements View.OnClickListener {
    /**
     * Root layout that the reason popup is anchored to.
     */
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Checking this button or notReceived sets IsReceived to "1" or "0".
     */
    @BindView(R.id.received)
    RadioButton received;
    @BindView(R.id.not_received)
    RadioButton notReceived;
    @BindView(R.id.choice)
    TextView choice;
    @BindView(R.id.refund_amount)
    TextView refund_amount;
    @BindView(R.id.explain)
    EditText explain;
    @BindView(R.id.picture)
    ImageView picture;
    /**
     * photo1, photo2 and photo3 are the three voucher slots, matched in order to url_one, url_two
     * and url_three of pictureBeen.
     */
    @BindView(R.id.photo1)
    ImageView photo1;
    @BindView(R.id.photo2)
    ImageView photo2;
    @BindView(R.id.photo3)
    ImageView photo3;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.spec)
    TextView spec;
    /**
     * Return address block, shown only for RETURN_GOODS and EXCHANGE.
     */
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.refund_reason)
    RelativeLayout RefundReason;
    /**
     * Received / not received choice, shown only for REFUND.
     */
    @BindView(R.id.goods_status)
    RelativeLayout GoodsStatus;
    /**
     * Refund amount row, hidden only for EXCHANGE.
     */
    @BindView(R.id.amount)
    RelativeLayout amount;
    @BindView(R.id.refund_title)
    TextView RefundTitle;
    /**
     * Holds the chosen reason; readRecommendApply refuses to submit while it is empty.
     */
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.submission)
    TextView submission;

    //申请
    public static final String REFUND = "REFUND";//仅退款
    public static final String RETURN_GOODS = "RETURN_GOODS";//退货退款
    public static final String EXCHANGE = "EXCHANGE";//换货
    public static final String TYPE_KEY = "TYPE_KEY";
    /**
     * One of REFUND, RETURN_GOODS or EXCHANGE, taken from the TYPE_KEY extra. It must not be null,
     * because initView switches on it and a switch on a null String throws NullPointerException;
     * any other value leaves every section as the layout sets it.
     */
    String type;


    /**
     * Gallery and camera results are handled by the same branch in onActivityResult. The gallery
     * URI is read from the returned Intent, and the camera URI is the output URI given to it.
     */
    private static final int REQUEST_CODE_PHOTO = 0X001;
    private static final int REQUEST_CODE_CAMERA = 0X002;
    /**
     * Picks how the camera output location is made: a MediaStore row on Android 10 and above,
     * otherwise a file in the app's external pictures directory.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Holds one URI per photo slot; a null URI means the slot is empty and it is left out on
     * submit.
     */
    PictureBeen pictureBeen = new PictureBeen();

    /**
     * Reason options filled by readRecommendUpdata and handed to ReasonPopupWindow; until then it
     * is empty, so the popup has nothing to offer.
     */
    List<String> list = new ArrayList<>();
    /**
     * Slot (1 to 3) whose picker was opened last; onActivityResult uses it to decide which slot
     * gets the image. The initial 0 matches no slot.
     */
    int ClickPosition = 0;
    private boolean hasImage1 = false;
    private boolean hasImage2 = false;
    private boolean hasImage3 = false;

    RefundServicePersenter mpersenter;
    BackSaleAdapter adapter;

    /**
     * 系统权限管理页面的参数
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    /**
     * Null until a radio button is checked, then "1" for received and "0" for not received.
     */
    String IsReceived;
    String rec_id;

    private String mCameraImagePath;
    /**
     * Output location handed to the camera app; onActivityResult reads it back for camera results,
     * because the camera reply carries no URI of its own.
     */
    private Uri mCameraUri;
    /**
     * Sent as "type" in both requests; the value "0" makes the received choice required.
     */
    String request_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching Intent must carry extras, since getExtras() returns null without them and
        // the next line would throw.
        Bundle extras = getIntent().getExtras();
        type = extras.getString(TYPE_KEY);
        rec_id = extras.getString("REC_ID");
        request_type = extras.getString("REQUEST_TYPE");
        init();
        setTitleHeader("售后服务");
        //设置Header是否需要变化
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected RefundServicePersenter createPresenter() {
        // Keeps a typed reference so the activity can reach requestMap and the request methods
        // directly.
        mpersenter = new RefundServicePersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_refund;
    }

    @Override
    protected void initView() {
        switch (type) {
            case REFUND:
                rlAddress.setVisibility(View.GONE);
                RefundTitle.setText("退款原因");
                GoodsStatus.setVisibility(View.VISIBLE);
                break;

            case RETURN_GOODS:
                rlAddress.setVisibility(View.VISIBLE);
                RefundTitle.setText("退款原因");
                GoodsStatus.setVisibility(View.GONE);
                break;

            case EXCHANGE:
                rlAddress.setVisibility(View.VISIBLE);
                RefundTitle.setText("换货原因");
                GoodsStatus.setVisibility(View.GONE);
                amount.setVisibility(View.GONE);
                break;
        }
        RefundReason.setOnClickListener(this);
        photo1.setOnClickListener(this);
        photo2.setOnClickListener(this);
        photo3.setOnClickListener(this);
        submission.setOnClickListener(this);

        // Each listener only acts when its button becomes checked, so IsReceived always holds the
        // last choice and unchecking never resets it.
        received.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IsReceived = "1";
                }
            }
        });

        notReceived.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IsReceived = "0";
                }
            }
        });
    }

    @Override
    public void initData() {
        // requestMap is shared with later requests; it holds type and rec_id here before the
        // detail request starts.
        mpersenter.requestMap.put("type", request_type);
        mpersenter.requestMap.put("rec_id", rec_id);
        mpersenter.readRecommend();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_reason:
                // The popup gets the current reason list, so opening it before the details arrive
                // shows an empty list.
                ReasonPopupWindow popupWindow = new ReasonPopupWindow(RefundServiceActivity.this, parent, list);
                popupWindow.setOnClickListener(new ReasonPopupWindow.OnItmeClickListener() {
                    @Override
                    public void ItmeClick(String string) {
                        reason.setText(StringUtils.isEmptyValue(string));
                    }
                });
                popupWindow.showPowuWindow();
                break;

            case R.id.photo1:
                ClickPosition = 1;
                selectImage();
                break;

            case R.id.photo2:
                ClickPosition = 2;
                // When the second slot is chosen and photo3 has no tag, photo3 gets the
                // placeholder drawable.
                if (photo3.getTag() == null) {
                    photo3.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhetupian));
                }
                selectImage();
                break;

            case R.id.photo3:
                ClickPosition = 3;
                selectImage();
                break;

            case R.id.submission:

                // Filled inside the async callbacks below; it is cleared at the start of the copy
                // callback so a repeated callback does not add parts twice.
                List<MultipartBody.Part> partList = new ArrayList<>();
                // Collects the non-null slot URIs in slot order; for example, with only slots 1
                // and 3 filled it holds two URIs, url_one then url_three.
                List<Uri> list = new ArrayList<>();
                if (pictureBeen.getUrl_one() != null) {
                    list.add(pictureBeen.getUrl_one());
                }
                if (pictureBeen.getUrl_two() != null) {
                    list.add(pictureBeen.getUrl_two());
                }
                if (pictureBeen.getUrl_three() != null) {
                    list.add(pictureBeen.getUrl_three());
                }
                if (list.size() > 0) {
                    // The chosen images are copied from their URIs into local files, their paths
                    // are compressed, and each compressed file becomes one "file[]" part of the
                    // upload.
                    FileSDCardUtil.getInstance().copyPublicDirPic2LocalCacheDir(RefundServiceActivity.this, list, new OnCopyPublicFile2PackageListener() {
                        @Override
                        public void onCopyPublicFile2Package(Object obj) {
                            partList.clear();
                            List<File> fileList = (List<File>) obj;
                            List<String> filePathList = new ArrayList<>();
                            for (File file : fileList) {
                                filePathList.add(file.getAbsolutePath());
                            }
                            ImagesUtil.getInstance().compressImages(filePathList, new OnLuBanCompressFilesLister() {
                                @Override
                                public void onLuBanCompressFiles(List<File> fileList) {
                                    for (File files : fileList) {
                                        MultipartBody.Part images = MultipartBodyUtils.getInstance().toRequestBodyOfImages("file[]", files);
                                        partList.add(images);
                                    }
                                    // The map is cleared so the upload request carries only
                                    // savepath and not the form fields.
                                    mpersenter.requestMap.clear();
                                    mpersenter.requestMap.put("savepath", "return_goods");
                                    mpersenter.readRecommendUploadImage(partList);
                                }
                            });
                        }
                    });
                } else {
                    // With no images, the form is sent at once with a null list, so no voucher key
                    // is put.
                    readRecommendApply(null);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
            case REQUEST_CODE_CAMERA:
                // The gallery image comes from data.getData() and the camera image from mCameraUri.
                // A cancelled result or a missing URI changes nothing.
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = requestCode == REQUEST_CODE_CAMERA ? mCameraUri : (data != null ? data.getData() : null);
                    if (imageUri != null) {
                        String path = imageUri + "";
                        if (ClickPosition == 1) {
                            pictureBeen.setUrl_one(imageUri);
                            Glide.with(this)
                                    .load(pictureBeen.getUrl_one())
                                    .centerCrop()
                                    .into(photo1);
                        } else if (ClickPosition == 2) {
                            pictureBeen.setUrl_two(imageUri);
                            Glide.with(this)
                                    .load(pictureBeen.getUrl_two())
                                    .centerCrop()
                                    .into(photo2);
                        } else if (ClickPosition == 3) {
                            pictureBeen.setUrl_three(imageUri);
                            Glide.with(this)
                                    .load(pictureBeen.getUrl_three())
                                    .centerCrop()
                                    .into(photo3);
                        }

                        // After each successful pick, every slot still without a URI gets the
                        // placeholder drawable again.
                        if (pictureBeen.getUrl_one() == null) {
                            photo1.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhetupian));
                        }

                        if (pictureBeen.getUrl_two() == null) {
                            photo2.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhetupian));
                        }

                        if (pictureBeen.getUrl_three() == null) {
                            photo3.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhetupian));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Stores the reason options and fills the product name, spec, image, return contact, phone and
     * address from the detail reply.
     */
    public void readRecommendUpdata(ApplyBackSale info) {
        list = info.getReturn_reason();
        tvTitle.setText(info.getOrder_goods().getGoods_name());
        spec.setText(info.getOrder_goods().getSpec_key_name());
        GlideImageLoadUtils.getInstance()
                .displayImage(Glide.with(this),
                        picture, info.getOrder_goods().getOriginal_img_new());
        name.setText(StringUtils.isEmptyValue(info.getReturn_contact()));
        phone.setText(StringUtils.isEmptyValue(info.getReturn_mobile()));
        address.setText(StringUtils.isEmptyValue(info.getReturn_address()));
        // The price is put into the label as text; a price of "99.00" gives "退款金额：99.00".
        refund_amount.setText(String.format("退款金额：%s", info.getReturn_price()));
    }

    /**
     * Checks the form, then adds its fields to requestMap and sends the apply request. The
     * received check comes first and only applies when request_type is "0" (request_type must not
     * be null here), then a reason is required. The map is not cleared here, so keys from earlier
     * requests stay in it, while type and rec_id are put again.
     */
    public void readRecommendApply(List<String> list) {
        if (StringUtils.isEmpty(IsReceived) && request_type.equals("0")) {
            normalToast("您是否收到货呢？");
            return;
        }

        if (StringUtils.isEmpty(reason.getText().toString())) {
            normalToast("请选择退货原因");
            return;
        }

        if (list != null) {
            if (list.size() > 0) {
                // The list's toString is stripped of its brackets; ["a.jpg", "b.jpg"] becomes
                // "a.jpg, b.jpg", keeping the space after each comma.
                String voucher = list.toString().replace("[", "").replace("]", "");
                mpersenter.requestMap.put("voucher", voucher);
            }
        }
        mpersenter.requestMap.put("type", request_type);
        mpersenter.requestMap.put("rec_id", rec_id);
        mpersenter.requestMap.put("is_receive", StringUtils.isEmptyValue(IsReceived).trim());
        mpersenter.requestMap.put("return_reason", reason.getText().toString());
        mpersenter.requestMap.put("describe", explain.getText().toString());
        mpersenter.readRecommendApply();
    }

    /**
     * Passes the returned id to ApplySuccessActivity as "return_id" and finishes, so going back
     * does not reopen the form.
     */
    public void readRecommendJump(String jump) {
        Bundle bundle = new Bundle();
        bundle.putString("return_id", jump);
        startActivity(ApplySuccessActivity.class, bundle);
        finish();
    }

    /**
     * @Description: 调用相册或者照相
     */
    private void selectImage() {
        // The dialog offers the camera or the gallery; both start an activity for a result that
        // onActivityResult handles under the slot in ClickPosition.
        PhotoDialog photoDialog = new PhotoDialog(this, getString(R.string.user_head_title));
        photoDialog.setPhotoDialogLister(new PhotoDialog.PhotoDialogLister() {
            @Override
            public void takePhoto() {
                openCamera();
            }

            @Override
            public void choosePhoto() {
                // ACTION_PICK on the external images collection returns the picked image's content
                // URI in the result Intent's data.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, REQUEST_CODE_PHOTO);
            }
        });
    }

    /**
     * @Description: 打开相机
     */
    private void openCamera() {
        // Makes an output URI, then starts the camera with it; if no camera app resolves the
        // Intent or no URI can be made, nothing starts and the slot stays as it was.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            if (isAndroidQ) {
                // 适配android 10
                mCameraUri = createImageUri();
            } else {
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(RefundServiceActivity.this, getPackageName() + ".fileprovider", photoFile);
                    } else {
                        uri = Uri.fromFile(photoFile);
                    }
                    mCameraUri = uri;
                } else {
                    // A null URI here keeps the camera from starting below.
                    mCameraUri = null;
                }
            }
            if (mCameraUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
                // Lets the camera app write the photo into the URI it did not create.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * @Description: 创建用来存储图片的文件，以时间来命名就不会产生命名冲突
     * @return 创建的图片文件
     */
    private File createImageFile() throws IOException {
        // The name has second resolution and no extension, so two captures in the same second get
        // the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, imageFileName);
        // Returns null when the storage holding the file is not mounted, which makes openCamera
        // drop the URI.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * 创建一条图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     */
    private Uri createImageUri() {
        // Inserts an empty image row into external storage when it is mounted, otherwise into
        // internal storage; a null result from insert keeps the camera from starting.
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }
}
