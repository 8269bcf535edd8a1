/*
 * Models one customer's detail as a tree. The outer bean holds a single ResultBean, which carries
 * contact fields plus two lists: score entries (JcListBean) and course orders (LiaochengListBean).
 * Each course order holds one GoodsInfoBean. Every nested type is static and, unlike the outer
 * wrapper, extends ModelSrlzb, so the ResultBean subtree can be handed on without the wrapper. No
 * class copies or checks what it stores, and lists and nested beans are shared by reference.
 */
package com.lanbedex.createwitcheck.entity;

import java.util.List;

/**
 * Response of GetCustomerHome. Result goes to the detail fragments in a Bundle ("resultDataBean"),
 * so it and every bean under it are Serializable.
 */
public class CustomerDetailBean {

    /**
     * Null until set. Everything reachable from this field extends ModelSrlzb, while this wrapper
     * class does not.
     */
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * The customer with the score history JcList (oldest first) and the ongoing courses
     * LiaochengList.
     */
    public static class ResultBean extends ModelSrlzb {

        /**
         * ResultBean is static, so an instance holds no hidden reference to a CustomerDetailBean;
         * passing it on carries only this object and what its fields reach.
         */
        private String Name;
        private String SexText;
        private String Mobile;
        private String Birthday;
        /**
         * Order is kept exactly as stored. The lists are returned as the same references, so
         * sorting or filtering a returned list reorders the bean's own history.
         */
        private List<JcListBean> JcList;
        /**
         * Each element holds its own GoodsInfoBean, and nothing here rejects a null GoodsInfo.
         * Readers of the course name, cover or days must check it first.
         */
        private List<LiaochengListBean> LiaochengList;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSexText() {
            return SexText;
        }

        public void setSexText(String SexText) {
            this.SexText = SexText;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public List<JcListBean> getJcList() {
            return JcList;
        }

        public void setJcList(List<JcListBean> JcList) {
            this.JcList = JcList;
        }

        public List<LiaochengListBean> getLiaochengList() {
            return LiaochengList;
        }

        public void setLiaochengList(List<LiaochengListBean> LiaochengList) {
            this.LiaochengList = LiaochengList;
        }

        /**
         * One check of the score history.
         */
        public static class JcListBean extends ModelSrlzb {

            /**
             * Score is a plain int, so a missing score reads as 0 and cannot be told apart from a
             * real zero.
             */
            private int Score;
            private String CreationTime;

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public String getCreationTime() {
                return CreationTime;
            }

            public void setCreationTime(String CreationTime) {
                this.CreationTime = CreationTime;
            }
        }

        /**
         * One ongoing course order.
         */
        public static class LiaochengListBean extends ModelSrlzb {

            private String No;
            /**
             * LeftHuliCount is an int that nothing here adjusts. It reads 0 both when set to 0 and
             * when never set.
             */
            private int LeftHuliCount;
            private String CreationTime;
            /**
             * The times are raw strings with no parsing or ordering check, so nothing guarantees
             * that NextHuliTime comes after LastHuliTime.
             */
            private String LastHuliTime;
            private String NextHuliTime;
            private GoodsInfoBean GoodsInfo;

            public String getNo() {
                return No;
            }

            public void setNo(String No) {
                this.No = No;
            }

            public int getLeftHuliCount() {
                return LeftHuliCount;
            }

            public void setLeftHuliCount(int LeftHuliCount) {
                this.LeftHuliCount = LeftHuliCount;
            }

            public String getCreationTime() {
                return CreationTime;
            }

            public void setCreationTime(String CreationTime) {
                this.CreationTime = CreationTime;
            }

            public String getLastHuliTime() {
                return LastHuliTime;
            }

            public void setLastHuliTime(String LastHuliTime) {
                this.LastHuliTime = LastHuliTime;
            }

            public String getNextHuliTime() {
                return NextHuliTime;
            }

            public void setNextHuliTime(String NextHuliTime) {
                this.NextHuliTime = NextHuliTime;
            }

            public GoodsInfoBean getGoodsInfo() {
                return GoodsInfo;
            }

            public void setGoodsInfo(GoodsInfoBean GoodsInfo) {
                this.GoodsInfo = GoodsInfo;
            }

            /**
             * The course bought.
             */
            public static class GoodsInfoBean extends ModelSrlzb {

                private String Name;
                private String CoverImage;
                /**
                 * Days defaults to 0 when unset, and no range is enforced.
                 */
                private int Days;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getCoverImage() {
                    return CoverImage;
                }

                public void setCoverImage(String CoverImage) {
                    this.CoverImage = CoverImage;
                }

                public int getDays() {
                    return Days;
                }

                public void setDays(int Days) {
                    this.Days = Days;
                }
            }
        }
    }
}
