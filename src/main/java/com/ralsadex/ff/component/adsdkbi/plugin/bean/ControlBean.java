/*
 * Serializable holder for a control response, where a return code, return message and device type
 * wrap a DataBean tree. The tree nests project configurations, then per-version configurations,
 * then ranges and type configurations. Every class only stores and returns values; nothing is
 * parsed, checked or defaulted, so each field stays null until it is set. Lists and nested beans
 * are kept by reference, and the boxed Boolean and Integer fields must be null-checked before
 * unboxing.
 */
package com.ralsadex.ff.component.adsdkbi.plugin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested class implements Serializable too, because Java serialization writes the whole
 * object graph and throws NotSerializableException on any member whose class does not, including
 * the runtime List instances; with no serialVersionUID declared, the default one is computed from
 * the class shape, so any field change makes earlier serialized forms unreadable.
 */
public class ControlBean implements Serializable {

    /**
     * Root of the configuration tree; it is null until set, so callers must check it before
     * walking down to projectConfs.
     */
    private DataBean data;
    private String returnCode;
    private String deviceType;
    private String returnMessage;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public static class DataBean implements Serializable{

        /**
         * en is a Boolean that can be true, false or null, so using getEn() directly in a
         * condition throws NullPointerException when it was never set.
         */
        private Boolean en;
        /**
         * Null and empty lists are both accepted as they are, so code iterating the projects must
         * handle either.
         */
        private List<ProjectConfsBean> projectConfs;
        private String version;

        public Boolean getEn() {
            return en;
        }

        public void setEn(Boolean en) {
            this.en = en;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean.
         */
        public List<ProjectConfsBean> getProjectConfs() {
            return projectConfs;
        }

        public void setProjectConfs(List<ProjectConfsBean> projectConfs) {
            this.projectConfs = projectConfs;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * One project entry that carries projectType and projectFlag strings, its own en and sr,
         * and a list of VerConfigsBean.
         */
        public static class ProjectConfsBean implements Serializable{

            private Boolean en;
            private String projectType;
            /**
             * A missing sr is null rather than 0, so compare with null before arithmetic.
             */
            private Integer sr;
            private String projectFlag;
            private List<VerConfigsBean> verConfigs;

            public Boolean getEn() {
                return en;
            }

            public void setEn(Boolean en) {
                this.en = en;
            }

            public String getProjectType() {
                return projectType;
            }

            public void setProjectType(String projectType) {
                this.projectType = projectType;
            }

            public Integer getSr() {
                return sr;
            }

            public void setSr(Integer sr) {
                this.sr = sr;
            }

            public String getProjectFlag() {
                return projectFlag;
            }

            public void setProjectFlag(String projectFlag) {
                this.projectFlag = projectFlag;
            }

            public List<VerConfigsBean> getVerConfigs() {
                return verConfigs;
            }

            public void setVerConfigs(List<VerConfigsBean> verConfigs) {
                this.verConfigs = verConfigs;
            }

            /**
             * Pairs a list of ranges with a list of type configurations; nothing in this class
             * ties a given range to a given type entry.
             */
            public static class VerConfigsBean implements Serializable{

                private List<RangesBean> ranges;
                private List<TypeConfsBean> typeConfs;

                public List<RangesBean> getRanges() {
                    return ranges;
                }

                public void setRanges(List<RangesBean> ranges) {
                    this.ranges = ranges;
                }

                public List<TypeConfsBean> getTypeConfs() {
                    return typeConfs;
                }

                public void setTypeConfs(List<TypeConfsBean> typeConfs) {
                    this.typeConfs = typeConfs;
                }

                /**
                 * Bounds are held as strings exactly as set, so any numeric comparison must parse
                 * them at the call site, and either bound may be null.
                 */
                public static class RangesBean implements Serializable{

                    private String min;
                    private String max;

                    public String getMin() {
                        return min;
                    }

                    public void setMin(String min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }
                }

                /**
                 * Settings for one typeFlag, with the exts string and six Integer values; like the
                 * outer levels it has its own en and sr, and the caller decides how they combine.
                 */
                public static class TypeConfsBean implements Serializable{

                    private Boolean en;
                    private String typeFlag;
                    private String exts;
                    private Integer sr;
                    private Integer mc;
                    private Integer cd;
                    private Integer thr;
                    private Integer sp;
                    private Integer tw;

                    public Boolean getEn() {
                        return en;
                    }

                    public void setEn(Boolean en) {
                        this.en = en;
                    }

                    public String getTypeFlag() {
                        return typeFlag;
                    }

                    public void setTypeFlag(String typeFlag) {
                        this.typeFlag = typeFlag;
                    }

                    public String getExts() {
                        return exts;
                    }

                    public void setExts(String exts) {
                        this.exts = exts;
                    }

                    public Integer getSr() {
                        return sr;
                    }

                    public void setSr(Integer sr) {
                        this.sr = sr;
                    }

                    public Integer getMc() {
                        return mc;
                    }

                    public void setMc(Integer mc) {
                        this.mc = mc;
                    }

                    public Integer getCd() {
                        return cd;
                    }

                    public void setCd(Integer cd) {
                        this.cd = cd;
                    }

                    public Integer getThr() {
                        return thr;
                    }

                    public void setThr(Integer thr) {
                        this.thr = thr;
                    }

                    public Integer getSp() {
                        return sp;
                    }

                    public void setSp(Integer sp) {
                        this.sp = sp;
                    }

                    public Integer getTw() {
                        return tw;
                    }

                    public void setTw(Integer tw) {
                        this.tw = tw;
                    }
                }
            }
        }
    }
}
