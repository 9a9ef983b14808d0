/*
 * Gson-mapped record of one file action: what was done, how many times, to which kind of target
 * and when. It also carries file, photo and video counts and an SD card permission flag. Its JSON
 * keys are camelCase, unlike the snake_case keys elsewhere in this package. The nested enums hold
 * lower-case string labels, read through getLabel and getTarget.
 */
package com.torlevo.model2;

import com.google.gson.annotations.SerializedName;

public class FileOperation {

    @SerializedName("action")
    public String action;

    @SerializedName("actionCount")
    public int actionCount;

    @SerializedName("target")
    public String target;

    @SerializedName("createAt")
    public long createAt;


    @SerializedName("totalFileCount")
    public int totalFileCount;

    @SerializedName("photoCount")
    public int photoCount;

    @SerializedName("videoCount")
    public int videoCount;
    @SerializedName("sdcardPermission")
    public boolean hasSdcardPermission;

    public enum ActionType {
        ACTION_ADD("add"),
        ACTION_DELETE_FOREVER("delete_forever"),
        /**
         * Its label is 'delete_trash'; it is not derived from the constant's name.
         */
        ACTION_DELETE_INTRASH("delete_trash"),
        ACTION_EXPORT("export"),
        ACTION_RESTORE("restore"),
        ACTION_MOVE("move");

        private String label;

        private ActionType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public enum TargetType {
        ACTION_TARGET_FILE("file"),
        ACTION_TARGET_DIRECTORY("directory");

        String message;

        TargetType(String message) {
            this.message = message;
        }

        public String getTarget() {
            return message;
        }

    }
}
