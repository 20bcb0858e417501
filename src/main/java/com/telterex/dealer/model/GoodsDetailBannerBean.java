package com.telterex.dealer.model;

/**
 * One page of the goods-detail banner, built on the client: an image, or a video with its cover
 * as the image.
 */
public class GoodsDetailBannerBean {

    private String image;
    private String video;
    private boolean isVideo;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }
}
