package app.media.model;

/**
 * Media type of a grid. GroupedAdapter picks the thumbnail placeholder by ordinal: photo, video,
 * audio.
 */
public enum MediaConfig {
    PHOTO,
    VIDEO,
    AUDIO
}
