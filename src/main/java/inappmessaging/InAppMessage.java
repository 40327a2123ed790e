package inappmessaging;

/** An in-app message: b is its campaign. */
public class InAppMessage {
    public final Campaign b;

    public InAppMessage(Campaign campaign) {
        this.b = campaign;
    }

    /** The campaign a message belongs to: z is its id. */
    public static class Campaign {
        public final String z;

        public Campaign(String campaignId) {
            this.z = campaignId;
        }
    }
}
