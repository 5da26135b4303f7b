/*
 * Holds a reply whose body wraps a list of version rows with no paging fields. Each row has a
 * numeric code, a name, a url and a description.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

public class VersionsBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            /**
             * versionCode is an int and versionName free text, so only versionCode can be compared
             * numerically.
             */
            private int versionCode;
            private String versionName;
            private String url;
            private String description;

            public int getVersionCode() {
                return versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public String getUrl() {
                return url;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
