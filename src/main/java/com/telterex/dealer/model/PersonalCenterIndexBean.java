/*
 * Holds two parts of the same type, each a list of entries with a code, a name, a tips_check
 * string and an image wrapper. Because the image string sits inside its own ImgBean, reaching it
 * takes entry.getImg().getImg(), which fails when the wrapper is null. Both parts share one class,
 * so the same reading code works for either.
 */
package com.telterex.dealer.model;

import java.util.List;

public class PersonalCenterIndexBean {

    /**
     * part_1 and part_2 are independent; either may be null while the other is set.
     */
    private PartBean part_1;
    private PartBean part_2;

    public PartBean getPart_1() {
        return part_1;
    }

    public void setPart_1(PartBean part_1) {
        this.part_1 = part_1;
    }

    public PartBean getPart_2() {
        return part_2;
    }

    public void setPart_2(PartBean part_2) {
        this.part_2 = part_2;
    }

    public static class PartBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String code;
            private String name;
            /**
             * A string rather than a boolean; whatever values it takes are compared by callers,
             * not here.
             */
            private String tips_check;
            private ImgBean img;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTips_check() {
                return tips_check;
            }

            public void setTips_check(String tips_check) {
                this.tips_check = tips_check;
            }

            public ImgBean getImg() {
                return img;
            }

            public void setImg(ImgBean img) {
                this.img = img;
            }

            /**
             * A wrapper whose one field has the same name as the outer field, so ListBean.img and
             * ImgBean.img are different objects despite the shared name.
             */
            public static class ImgBean {

                private String img;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }
    }
}
