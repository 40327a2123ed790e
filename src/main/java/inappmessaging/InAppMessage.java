package inappmessaging;

/** An in-app message and the campaign it belongs to. */
public class InAppMessage {
    public final CampaignMetadata campaignMetadata;

    public InAppMessage(CampaignMetadata campaignMetadata) {
        this.campaignMetadata = campaignMetadata;
    }

    /** The campaign a message belongs to. */
    public static class CampaignMetadata {
        public final String campaignId;

        public CampaignMetadata(String campaignId) {
            this.campaignId = campaignId;
        }
    }
}
