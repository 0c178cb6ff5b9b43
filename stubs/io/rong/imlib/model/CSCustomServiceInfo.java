// Stand-in for RongIM customer-service chat (io.rong, not served by any registry): only the members this app calls.
package io.rong.imlib.model;

/**
 * What the customer-service side is told about the user.
 */
public class CSCustomServiceInfo {
    private final String referrer;
    private final String name;
    private final String nickName;

    private CSCustomServiceInfo(Builder builder) {
        referrer = builder.referrer;
        name = builder.name;
        nickName = builder.nickName;
    }

    public static class Builder {
        private String referrer;
        private String name;
        private String nickName;

        public Builder referrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            return new CSCustomServiceInfo(this);
        }
    }
}
