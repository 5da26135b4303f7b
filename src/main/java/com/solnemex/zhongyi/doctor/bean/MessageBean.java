/*
 * Maps one page of chat messages; each row pairs a sender (from) with a message body (msgbody).
 * Each body carries a type text alongside content, url, voiceLength and clientId, and all of them
 * are held whatever the type says.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

/**
 * Chat messages, newest first; clientId is the sending time in ms, voiceLength in ms.
 */
public class MessageBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int pageNum;
        private int totalPage;
        private List<RowsBean> rows;

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            /**
             * Both from and msgbody start as null; nothing here ensures either is present.
             */
            private FromBean from;
            private MsgbodyBean msgbody;

            public FromBean getFrom() {
                return from;
            }

            public MsgbodyBean getMsgbody() {
                return msgbody;
            }

            /**
             * FromBean keeps only an id and a head image URL text; no name travels with the
             * sender.
             */
            public static class FromBean {

                private int id;
                private String headUrl;

                public int getId() {
                    return id;
                }

                public String getHeadUrl() {
                    return headUrl;
                }
            }

            public static class MsgbodyBean {

                private String type;
                private String content;
                private String url;
                /**
                 * An int holds up to 2,147,483,647 ms, about 24.8 days.
                 */
                private int voiceLength;
                /**
                 * A long, because millisecond times pass int's limit of 2,147,483,647 after about
                 * 24.8 days of counting.
                 */
                private long clientId;

                public String getType() {
                    return type;
                }

                public String getContent() {
                    return content;
                }

                public String getUrl() {
                    return url;
                }

                public int getVoiceLength() {
                    return voiceLength;
                }

                public long getClientId() {
                    return clientId;
                }
            }
        }
    }
}
