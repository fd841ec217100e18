// Stand-in for the SumPay SDK: a payment request for the WeChat mini program hand-off; only the token is kept, as nothing is handed off.
package cn.sumpay.sdkpay.bean;

public final class ReqPayInfo {

    private String tokenId;

    public String getTokenId() {
        return tokenId;
    }

    public static class ReqInfoBuilder {

        private final ReqPayInfo info = new ReqPayInfo();

        public ReqInfoBuilder(int type) {
        }

        public ReqInfoBuilder setAppId(String appId) {
            return this;
        }

        public ReqInfoBuilder setOriginId(String originId) {
            return this;
        }

        public ReqInfoBuilder setPath(String path) {
            return this;
        }

        public ReqInfoBuilder setProgramType(int programType) {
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
