/*
 * Gson target for the banner response: data.rows lists the banners, and result holds the outcome
 * text. Each row carries show, imageSrc, httpUrl and an optional nested shareInfo. There are only
 * getters, so every value comes from the parsed JSON, and any missing key leaves null.
 */
package com.talrira.domain;

import java.util.List;

/**
 * 首页轮播图
 */
public class Banner {

    private DataEntity data;
    private String result;

    public DataEntity getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public static class DataEntity {

        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {

            /**
             * show is kept as text, so any visibility test must compare strings rather than
             * booleans.
             */
            private String show;
            private String imageSrc;
            private String httpUrl;
            /**
             * A row whose JSON lacks shareInfo returns null here, so check it before reading share
             * fields.
             */
            private ShareInfoEntity shareInfo;

            public String getShow() {
                return show;
            }

            public String getImageSrc() {
                return imageSrc;
            }

            public String getHttpUrl() {
                return httpUrl;
            }

            public ShareInfoEntity getShareInfo() {
                return shareInfo;
            }

            /**
             * Share details for one banner: title, desc, imgUrl and link, plus closeUrl and
             * shareCloseUrl as separate fields. Nothing here ties those two values together.
             */
            public static class ShareInfoEntity {

                private String title;
                private String imgUrl;
                private String closeUrl;
                private String desc;
                private String link;
                private String shareCloseUrl;

                public String getTitle() {
                    return title;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getCloseUrl() {
                    return closeUrl;
                }

                public String getDesc() {
                    return desc;
                }

                public String getLink() {
                    return link;
                }

                public String getShareCloseUrl() {
                    return shareCloseUrl;
                }
            }
        }
    }
}
