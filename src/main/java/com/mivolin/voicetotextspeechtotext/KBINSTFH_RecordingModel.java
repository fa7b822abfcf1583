package com.mivolin.voicetotextspeechtotext;

import java.io.Serializable;

// One saved speech; travels between screens as the "recording_model" extra
public class KBINSTFH_RecordingModel implements Serializable {
    /**
     * Holds the database row id, the value that deleteRecording matches on.
     */
    private int id;
    private String title;
    // "dd/MM/yyyy HH:mm:ss"
    private String date;
    // as shown, e.g. "00:04"
    private String duration;

    /**
     * Fields are set only here; the model has no setters.
     */
    public KBINSTFH_RecordingModel(int id, String title, String date, String duration) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }
}
