/*
 * Carries an article's share data: title, subtitle, user id and link strings, plus two one-image
 * wrappers for a cover and a QR code. All state is plain fields with pass-through accessors and no
 * checks, and fields never set stay null.
 */
package com.telterex.dealer.model;

public class SchoolArticleShareBean {

    private String title;
    private String subtitle;
    private String user_id;
    /**
     * share_link is kept as an unparsed string, and nothing here checks that it is a URL.
     */
    private String share_link;
    private CoverBean cover;
    /**
     * A null qrcode makes getQrcode().getImg() throw, so callers check the wrapper before reading
     * the image.
     */
    private QrcodeBean qrcode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public CoverBean getCover() {
        return cover;
    }

    public void setCover(CoverBean cover) {
        this.cover = cover;
    }

    public QrcodeBean getQrcode() {
        return qrcode;
    }

    public void setQrcode(QrcodeBean qrcode) {
        this.qrcode = qrcode;
    }

    public static class CoverBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * QrcodeBean has the same shape as CoverBean but is a distinct type, so one cannot be passed
     * where the other is expected.
     */
    public static class QrcodeBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
