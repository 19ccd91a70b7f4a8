/*
 * Holds one ad's detail reply as plain fields with getters only: the outer object carries the
 * outcome in errcode and errmsg, and the ad itself sits in DataBean under data.
 */
package example.a5diandian.com.myapplication.bean;

import java.util.List;

/**
 * One ad's details from /member/ad/detail.
 */
public class DetailsBean {
    private int errcode;
    private String errmsg;
    /**
     * Null until filled, since nothing in this class sets it, so a reader must allow for a reply
     * without data before calling into it.
     */
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * likeStatus and favoriteStatus are "true" or "false". imageUrl holds comma-separated
     * addresses; videoDuration is in seconds.
     */
    public static class DataBean {
        private String title;
        private String content;
        private String logoUrl;
        private String name;
        private String address;
        /**
         * likeNum and favoriteNum default to 0 when never set, which looks the same as a real
         * count of zero.
         */
        private int likeNum;
        private int favoriteNum;
        /**
         * Kept as strings, so a check compares against "true" with equals; a null value matches
         * neither "true" nor "false".
         */
        private String likeStatus;
        private String favoriteStatus;
        private String promotionType;
        private String outLink;
        private String contactPhone;
        private String androidLink;
        /**
         * The value has to be split on commas to get each address: "x,y" gives two addresses,
         * while "x" with no comma gives one.
         */
        private String imageUrl;
        private String videoUrl;
        private String firstFrame;
        /**
         * At 0, the default when unset, a zero-second video can't be told from a missing duration;
         * 90 means a minute and a half.
         */
        private int videoDuration;
        /**
         * The getter hands back the very list held here, so a caller that changes it changes this
         * bean's data too.
         */
        private List<String> randomRecord;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getFavoriteNum() {
            return favoriteNum;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public String getFavoriteStatus() {
            return favoriteStatus;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getOutLink() {
            return outLink;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getAndroidLink() {
            return androidLink;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getFirstFrame() {
            return firstFrame;
        }

        public int getVideoDuration() {
            return videoDuration;
        }

        public List<String> getRandomRecord() {
            return randomRecord;
        }
    }
}
