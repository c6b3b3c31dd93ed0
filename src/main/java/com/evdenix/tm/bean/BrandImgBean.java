/*
 * Holds one brand's four groups of image cards, all sharing one card shape. IntroBean implements
 * the title, info and image getters that its supertype BrandImagBase declares (each is marked
 * @Override). SceneBean, FutureBean and PolicyBean extend IntroBean and add nothing. Because of
 * this, a card from any of the four lists can be handed to code written against BrandImagBase.
 */
package com.evdenix.tm.bean;

import com.evdenix.tm.base.BrandImagBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Card lists of a brand under the keys "1".."4" (intro, scene, future, policy).
 */
public class BrandImgBean {

    /**
     * Outer list, where each element carries its own four groups. It stays null until set, and
     * getData returns this same list, not a copy, so edits a caller makes to it show in the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Gson reads and writes this list under the key "1", not under the field name. Renaming
         * the field leaves the JSON key unchanged, while editing the annotation changes it.
         */
        @SerializedName("1")
        private List<IntroBean> intro;
        @SerializedName("2")
        private List<SceneBean> scene;
        @SerializedName("3")
        private List<FutureBean> future;
        @SerializedName("4")
        private List<PolicyBean> policy;

        public List<IntroBean> getIntro() {
            return intro;
        }

        public void setIntro(List<IntroBean> intro) {
            this.intro = intro;
        }

        public List<SceneBean> getScene() {
            return scene;
        }

        public void setScene(List<SceneBean> scene) {
            this.scene = scene;
        }

        public List<FutureBean> getFuture() {
            return future;
        }

        public void setFuture(List<FutureBean> future) {
            this.future = future;
        }

        public List<PolicyBean> getPolicy() {
            return policy;
        }

        public void setPolicy(List<PolicyBean> policy) {
            this.policy = policy;
        }

        /**
         * Only this class declares the three card fields. Its getters are the overrides that let
         * every group be read through BrandImagBase.
         */
        public static class IntroBean extends BrandImagBase {

            private String title_name;
            private String info_name;
            private String img;

            @Override
            public String getTitle_name() {
                return title_name;
            }

            public void setTitle_name(String title_name) {
                this.title_name = title_name;
            }

            @Override
            public String getInfo_name() {
                return info_name;
            }

            public void setInfo_name(String info_name) {
                this.info_name = info_name;
            }

            @Override
            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /** The other three groups carry the same three fields. */
        public static class SceneBean extends IntroBean {
        }

        /**
         * Each group is its own subclass so each key has its own element type. Gson also fills
         * fields declared in a superclass, so title_name, info_name and img arrive through
         * IntroBean.
         */
        public static class FutureBean extends IntroBean {
        }

        public static class PolicyBean extends IntroBean {
        }
    }
}
