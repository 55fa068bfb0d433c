/*
 * Wraps an AndroidClientDetails value in a ClientInfoMessage whose client type is always
 * ANDROID_FIREBASE. Because the type is fixed, equality, hashing and the text form all pair that
 * constant with the wrapped details.
 */
package unnamed;

public final class AndroidClientInfo2 extends ClientInfoMessage {
    /**
     * equals and hashCode call methods on this value, so it must be non-null for them; toString
     * would print it as "null".
     */
    public final AndroidClientDetails androidClientInfo;

    public AndroidClientInfo2(AndroidClientDetails androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }
        if(!(object instanceof ClientInfoMessage)) {
            return false;
        }
        ClientInfoMessage other = (ClientInfoMessage)object;
        // The client type is the same constant for every instance, so this check never rejects and
        // equality rests on the details comparison below.
        ClientType clientType = ClientType.ANDROID_FIREBASE;
        boolean sameClientType = clientType.equals(clientType);
        if(!sameClientType) {
            return false;
        }
        AndroidClientDetails androidClientInfo = ((AndroidClientInfo2)other).androidClientInfo;
        boolean sameClientInfo = this.androidClientInfo.equals(androidClientInfo);
        return sameClientInfo;
    }

    @Override
    public final int hashCode() {
        // Every instance shares the type part of the hash, so two instances with equal details get
        // equal hashes, as equals requires.
        int clientTypeHash = (ClientType.ANDROID_FIREBASE.hashCode() ^ 0xf4243) * 1000003;
        return this.androidClientInfo.hashCode() ^ clientTypeHash;
    }

    @Override
    public final String toString() {
        // Builds text of the form ClientInfo{clientType=<type>, androidClientInfo=<details>}.
        StringBuilder stringBuilder = new StringBuilder();
        String string = "ClientInfo";
        stringBuilder = stringBuilder.append(string).append("{clientType=");
        ClientType clientType = ClientType.ANDROID_FIREBASE;
        stringBuilder = stringBuilder.append(clientType).append(", androidClientInfo=");
        AndroidClientDetails androidClientInfo = this.androidClientInfo;
        return stringBuilder.append(androidClientInfo).append("}").toString();
    }
}
