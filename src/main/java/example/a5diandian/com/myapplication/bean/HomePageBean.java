/*
 * Holds a page of ad cards: errcode and errmsg give the outcome, and DataBean's list holds
 * ListBean cards. Everything is read through getters except isFavorite, whose setter lets the flag
 * change on a card already held in the list.
 */
package example.a5diandian.com.myapplication.bean;

import java.util.List;

/**
 * A page of ads: /member/list/ad (by type NEW, HOT or LOCAL) and /member/list/browse
 * (browse history or favourites).
 */
public class HomePageBean {
    private int errcode;
    private String errmsg;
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

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One ad card. isFavorite is "1" when the member has favourited it, else "0".
         */
        public static class ListBean {
            /**
             * An int, so it reads 0 when never set.
             */
            private int publishDetailId;
            private String title;
            private String content;
            private String name;
            private String logoUrl;
            private String address;
            /**
             * The amount is kept as text, so any sum needs parsing first.
             */
            private String money;
            private String mediaType;
            private String firstFrame;
            /**
             * Compared as text, so "1" and "0" are both strings here, and a null flag matches
             * neither.
             */
            private String isFavorite;

            public int getPublishDetailId() {
                return publishDetailId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getName() {
                return name;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getAddress() {
                return address;
            }

            public String getMoney() {
                return money;
            }

            public String getMediaType() {
                return mediaType;
            }

            public String getFirstFrame() {
                return firstFrame;
            }

            public String getIsFavorite() {
                return isFavorite;
            }

            /**
             * Changes only this card object; the list holding it refers to the same object, so the
             * change shows wherever that list is read.
             */
            public void setIsFavorite(String isFavorite) {
                this.isFavorite = isFavorite;
            }
        }
    }
}
