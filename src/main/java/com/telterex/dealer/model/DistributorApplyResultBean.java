/*
 * Parcelable record of a distributor application: status, applicant name, id card number, mobile,
 * referee user id, member and card numbers, notice and tips, plus four image strings. Its parcel
 * layout is fixed by writeToParcel and mirrored by the protected Parcel constructor; the two must
 * list fields in the same order and with the same int or string type, because a Parcel holds no
 * field names. Only status and referee_user_id are ints.
 */
package com.telterex.dealer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributorApplyResultBean implements Parcelable {

    /**
     * status and referee_user_id are primitive ints, so they default to 0, and an absent referee
     * cannot be told apart from id 0.
     */
    private int status;
    private String true_name;
    private String id_card;
    private String mobile;
    private int referee_user_id;
    private String member_num;

    private String service_phone;
    private String card_num;
    private String notice;
    private String card_cover;
    private String tips;
    /**
     * The four image fields are declared last and also written last, even though their getters
     * come first; readers must follow the write order, not the getter order.
     */
    private String business_license_img;
    private String contract_img;
    private String idcard_img;
    private String idcard_img_back;

    public String getBusiness_license_img() {
        return business_license_img;
    }

    public void setBusiness_license_img(String business_license_img) {
        this.business_license_img = business_license_img;
    }

    public String getContract_img() {
        return contract_img;
    }

    public void setContract_img(String contract_img) {
        this.contract_img = contract_img;
    }

    public String getIdcard_img() {
        return idcard_img;
    }

    public void setIdcard_img(String idcard_img) {
        this.idcard_img = idcard_img;
    }

    public String getIdcard_img_back() {
        return idcard_img_back;
    }

    public void setIdcard_img_back(String idcard_img_back) {
        this.idcard_img_back = idcard_img_back;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getReferee_user_id() {
        return referee_user_id;
    }

    public void setReferee_user_id(int referee_user_id) {
        this.referee_user_id = referee_user_id;
    }

    public String getMember_num() {
        return member_num;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getCard_cover() {
        return card_cover;
    }

    public void setCard_cover(String card_cover) {
        this.card_cover = card_cover;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Explicit no-arg constructor, needed because declaring the Parcel constructor removes the
     * implicit one.
     */
    public DistributorApplyResultBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two ints and thirteen strings in a fixed sequence: status, true_name, id_card,
        // mobile, referee_user_id, then the remaining strings from member_num through
        // idcard_img_back.
        dest.writeInt(this.status);
        dest.writeString(this.true_name);
        dest.writeString(this.id_card);
        dest.writeString(this.mobile);
        dest.writeInt(this.referee_user_id);
        dest.writeString(this.member_num);
        dest.writeString(this.service_phone);
        dest.writeString(this.card_num);
        dest.writeString(this.notice);
        dest.writeString(this.card_cover);
        dest.writeString(this.tips);
        dest.writeString(this.business_license_img);
        dest.writeString(this.contract_img);
        dest.writeString(this.idcard_img);
        dest.writeString(this.idcard_img_back);
    }

    /**
     * Reads back in the write order; calling readInt where a string was written, or skipping a
     * field, shifts every later value.
     */
    protected DistributorApplyResultBean(Parcel in) {
        this.status = in.readInt();
        this.true_name = in.readString();
        this.id_card = in.readString();
        this.mobile = in.readString();
        this.referee_user_id = in.readInt();
        this.member_num = in.readString();
        this.service_phone = in.readString();
        this.card_num = in.readString();
        this.notice = in.readString();
        this.card_cover = in.readString();
        this.tips = in.readString();
        this.business_license_img = in.readString();
        this.contract_img = in.readString();
        this.idcard_img = in.readString();
        this.idcard_img_back = in.readString();
    }

    /**
     * Public static CREATOR that Android's Parcel machinery looks up to rebuild instances;
     * createFromParcel delegates to the protected constructor, and newArray allocates an array of
     * null slots.
     */
    public static final Creator<DistributorApplyResultBean> CREATOR = new Creator<DistributorApplyResultBean>() {
        @Override
        public DistributorApplyResultBean createFromParcel(Parcel source) {
            return new DistributorApplyResultBean(source);
        }

        @Override
        public DistributorApplyResultBean[] newArray(int size) {
            return new DistributorApplyResultBean[size];
        }
    };
}
