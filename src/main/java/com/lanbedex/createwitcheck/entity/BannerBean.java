package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Response of GetBannerList. Result may be null, and then the built-in banner shows.
 */
public class BannerBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * PlayVideo chooses VideoUrl (a video downloaded once and played) over ImageList (image URLs).
     * Its getter is getPlayVideo, as the caller writes it; absent reads as false.
     */
    public static class ResultBean {

        /**
         * PlayVideo is primitive, so a missing key gives false and the image list is used.
         */
        private boolean PlayVideo;
        private String VideoUrl;
        /**
         * Unlike PlayVideo, VideoUrl and ImageList stay null when their keys are absent.
         */
        private List<String> ImageList;

        public boolean getPlayVideo() {
            return PlayVideo;
        }

        public void setPlayVideo(boolean PlayVideo) {
            this.PlayVideo = PlayVideo;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public List<String> getImageList() {
            return ImageList;
        }

        public void setImageList(List<String> ImageList) {
            this.ImageList = ImageList;
        }
    }
}
