// Stand-in for the SumPay SDK: a payment request for the WeChat mini program hand-off.
package cn.sumpay.sdkpay.bean;

public final class ReqPayInfo {

    private int type;
    private String appId;
    private String originId;
    private String path;
    private int programType;
    private String tokenId;

    public String getTokenId() {
        return tokenId;
    }

    public static class ReqInfoBuilder {

        private final ReqPayInfo info = new ReqPayInfo();

        public ReqInfoBuilder(int type) {
            info.type = type;
        }

        public ReqInfoBuilder setAppId(String appId) {
            info.appId = appId;
            return this;
        }

        public ReqInfoBuilder setOriginId(String originId) {
            info.originId = originId;
            return this;
        }

        public ReqInfoBuilder setPath(String path) {
            info.path = path;
            return this;
        }

        public ReqInfoBuilder setProgramType(int programType) {
            info.programType = programType;
            return this;
        }

        public ReqInfoBuilder setTokenId(String tokenId) {
            info.tokenId = tokenId;
            return this;
        }

        public ReqPayInfo build() {
            return info;
        }
    }
}
