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

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One ad card. isFavorite is "1" when the member has favourited it, else "0".
         */
        public static class ListBean {
            private int publishDetailId;
            private String title;
            private String content;
            private String name;
            private String logoUrl;
            private String address;
            private String money;
            private String mediaType;
            private String firstFrame;
            private String isFavorite;

            public int getPublishDetailId() {
                return publishDetailId;
            }

            public void setPublishDetailId(int publishDetailId) {
                this.publishDetailId = publishDetailId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getMediaType() {
                return mediaType;
            }

            public void setMediaType(String mediaType) {
                this.mediaType = mediaType;
            }

            public String getFirstFrame() {
                return firstFrame;
            }

            public void setFirstFrame(String firstFrame) {
                this.firstFrame = firstFrame;
            }

            public String getIsFavorite() {
                return isFavorite;
            }

            public void setIsFavorite(String isFavorite) {
                this.isFavorite = isFavorite;
            }
        }
    }
}
