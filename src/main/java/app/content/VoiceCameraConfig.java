/*
 * Immutable value pair of a frame upload interval in milliseconds and a frame compression quality,
 * with equality, hashing and text form all derived from both ints.
 */
package app.content;


public final class VoiceCameraConfig {
    public final int frameCompressionQuality;
    public final int frameUploadIntervalMs;

    public VoiceCameraConfig(int frameUploadIntervalMs, int frameCompressionQuality) {
        this.frameUploadIntervalMs = frameUploadIntervalMs;
        this.frameCompressionQuality = frameCompressionQuality;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceCameraConfig)) {
            return false;
        }
        VoiceCameraConfig voiceCameraConfig = (VoiceCameraConfig) obj;
        // Both fields must match; an instance of any other class is never equal.
        return this.frameUploadIntervalMs == voiceCameraConfig.frameUploadIntervalMs && this.frameCompressionQuality == voiceCameraConfig.frameCompressionQuality;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the interval plus the quality; e.g. interval 500 and quality 80 give
        // 15580.
        return Integer.hashCode(this.frameCompressionQuality) + (Integer.hashCode(this.frameUploadIntervalMs) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GrokVoiceCameraConfig(frameUploadIntervalMs=");
        sb.append(this.frameUploadIntervalMs);
        sb.append(", frameCompressionQuality=");
        return sb.append(this.frameCompressionQuality).append(")").toString();
    }
}
