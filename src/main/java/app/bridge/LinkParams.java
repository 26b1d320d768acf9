/*
 * Holds a set of string values put together through a fluent builder. Each builder setter writes
 * one letter-named field, build() copies every builder field into a new instance, and the getters
 * read those fields back. The outer constructor is private, so instances come only from
 * builder().build(). Values are not checked, and any field left unset stays null. Setter and
 * getter names do not always match, so the letter field is what links them: for example,
 * developerName fills valueL, which getCorporation returns.
 */
package app.bridge;

public class LinkParams {
    private String valueA;
    private String valueB;
    private String valueC;
    private String valueD;
    private String valueE;
    private String valueF;
    private String valueG;
    private String valueH;
    private String valueI;
    private String valueJ;
    private String valueK;
    private String valueL;
    private String valueM;
    private String valueN;
    private String valueO;
    private String valueP;
    private String valueQ;
    private String valueR;
    private String valueS;
    private String valueT;
    private String valueU;
    private String valueV;

    /**
     * Private so that only the nested builder creates and fills instances; as a nested class it
     * can write the outer class's private fields.
     */
    private LinkParams() {
    }

    public static LinkParamsBuilder builder() {
        return new LinkParamsBuilder();
    }

    /**
     * A mutable staging object that can be reused: each build() call makes a separate LinkParams
     * from its current fields, so later setter calls do not change instances already built.
     */
    public static class LinkParamsBuilder {
        private String valueA;
        private String valueB;
        private String valueC;
        private String valueD;
        private String valueE;
        private String valueF;
        private String valueG;
        private String valueH;
        private String valueI;
        private String valueJ;
        private String valueK;
        private String valueL;
        private String valueM;
        private String valueN;
        private String valueO;
        private String valueP;
        private String valueQ;
        private String valueR;
        private String valueS;
        private String valueT;
        private String valueU;
        private String valueV;

        /**
         * Package-private, so code outside app.bridge gets a builder only through
         * LinkParams.builder().
         */
        LinkParamsBuilder() {
        }

        /**
         * Assigns all 22 fields one by one; the order does not matter because each assignment is
         * independent.
         */
        public LinkParams build() {
            LinkParams linkParams = new LinkParams();
            linkParams.valueA = valueA;
            linkParams.valueB = valueB;
            linkParams.valueC = valueC;
            linkParams.valueD = valueD;
            linkParams.valueE = valueE;
            linkParams.valueF = valueF;
            linkParams.valueG = valueG;
            linkParams.valueH = valueH;
            linkParams.valueI = valueI;
            linkParams.valueJ = valueJ;
            linkParams.valueK = valueK;
            linkParams.valueL = valueL;
            linkParams.valueM = valueM;
            linkParams.valueN = valueN;
            linkParams.valueO = valueO;
            linkParams.valueP = valueP;
            linkParams.valueQ = valueQ;
            linkParams.valueR = valueR;
            linkParams.valueV = valueV;
            linkParams.valueS = valueS;
            linkParams.valueT = valueT;
            linkParams.valueU = valueU;
            return linkParams;
        }

        /**
         * Each setter stores the value as given, null included, and returns the same builder so
         * calls can be chained, as in builder().packageName(p).title(t).build(). This one fills
         * valueU, which getValueU returns.
         */
        public LinkParamsBuilder scene(String value) {
            this.valueU = value;
            return this;
        }

        /**
         * Fills valueS, which getValueS returns.
         */
        public LinkParamsBuilder adType(String value) {
            this.valueS = value;
            return this;
        }

        public LinkParamsBuilder packageName(String value) {
            this.valueO = value;
            return this;
        }

        /**
         * Fills valueG, which getVideo returns.
         */
        public LinkParamsBuilder videoUrl(String value) {
            this.valueG = value;
            return this;
        }

        /**
         * Fills valueF, which getDescription returns.
         */
        public LinkParamsBuilder desc(String value) {
            this.valueF = value;
            return this;

        }

        /**
         * Fills valueV, which getValueV returns.
         */
        public LinkParamsBuilder category(String value) {
            this.valueV = value;
            return this;
        }

        public LinkParamsBuilder appName(String value) {
            this.valueK = value;
            return this;
        }

        public LinkParamsBuilder pageType(String value) {
            this.valueC = value;
            return this;
        }

        /**
         * Fills valueR, which getValueR returns.
         */
        public LinkParamsBuilder configKey(String value) {
            this.valueR = value;
            return this;
        }

        public LinkParamsBuilder adId(String value) {
            this.valueN = value;
            return this;
        }

        public LinkParamsBuilder logo(String value) {
            this.valueM = value;
            return this;
        }

        /**
         * Fills valueB, which getValueB returns.
         */
        public LinkParamsBuilder images(String value) {
            this.valueB = value;
            return this;
        }

        /**
         * Fills valueP, which getValueP returns.
         */
        public LinkParamsBuilder posId(String value) {
            this.valueP = value;
            return this;
        }

        /**
         * Fills valueA, which getLandingPage returns.
         */
        public LinkParamsBuilder landingUrl(String value) {
            this.valueA = value;
            return this;
        }

        /**
         * Fills valueE, which getValueE returns.
         */
        public LinkParamsBuilder title(String value) {
            this.valueE = value;
            return this;
        }

        public LinkParamsBuilder downloadUrl(String value) {
            this.valueD = value;
            return this;
        }

        /**
         * Fills valueL; the matching getter is getCorporation.
         */
        public LinkParamsBuilder developerName(String value) {
            this.valueL = value;
            return this;
        }
    }

    /**
     * Getters return the stored references unchanged and give null for any field the builder never
     * set.
     */
    public String getDescription() {
        return valueF;
    }

    public String getValueV() {
        return valueV;
    }

    public String getAppName() {
        return valueK;
    }

    public String getValueR() {
        return valueR;
    }

    public String getAdId() {
        return valueN;
    }

    public String getLogo() {
        return valueM;
    }

    public String getValueB() {
        return valueB;
    }

    public String getValueP() {
        return valueP;
    }

    public String getLandingPage() {
        return valueA;
    }

    public String getValueT() {
        return valueT;
    }

    public String getValueE() {
        return valueE;
    }

    public String getValueQ() {
        return valueQ;
    }

    public String getValueJ() {
        return valueJ;
    }

    public String getDownloadUrl() {
        return valueD;
    }

    public String getValueH() {
        return valueH;
    }

    public String getValueI() {
        return valueI;
    }

    public String getCorporation() {
        return valueL;
    }

    public String getValueU() {
        return valueU;
    }

    public String getValueS() {
        return valueS;
    }

    public String getPackageName() {
        return valueO;
    }

    public String getVideo() {
        return valueG;
    }
}
