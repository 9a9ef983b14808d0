/*
 * Builds and recognises the file names used inside a vault's backup tree. A new name is a random
 * UUID's 32 hex characters plus a 12-character suffix: fixed UUID groups chosen per file type and
 * passed through a character-substitution table. getFileType splits a name the same way, reverses
 * the substitution and checks which group combination it matches, so the type is carried by the
 * name alone. Files are spread over random two-character subfolders of the given root.
 */
package com.evnemex.kernel.backup;

import java.io.File;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileNames {
    /**
     * characters and mapped have the same length; encodeName replaces the character at position i
     * of characters with the character at position i of mapped, and decodeName does the reverse.
     */
    private static final String characters = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final String mapped = "voeys3md7wzl84ipkr5q9f6bj12cgaxuh0nt";

    // 在根目录下随机创建（或复用）两个字符名称的子目录
    private static File createSubdirectory(File rootDirectory) {
        // Two random picks from 36 characters give 36 × 36 = 1296 possible subfolder names; an
        // existing folder is reused.
        int x = new Random().nextInt(characters.length());
        int y = new Random().nextInt(characters.length());
        String parent = String.format("%c%c",
                characters.charAt(x), characters.charAt(y));
        File parentDir = new File(rootDirectory, parent);
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        return parentDir;
    }

    /**
     * Splits the standard 36-character UUID text into its 8, 4, 4, 4 and 12 character groups.
     */
    private static final Pattern UUID_PATTERN = Pattern.compile("(.{8})\\-(.{4})\\-(.{4})\\-(.{4})\\-(.{12})");
    /**
     * Matches only 44-character names: the 32 UUID characters, then the 12-character suffix split
     * as 8 + 4 so it lines up with the encoded groups. Any other length is UNKNOW.
     */
    private static final Pattern FILE_NAME_PATTERN = Pattern.compile("(.{8})(.{4})(.{4})(.{4})(.{12})(.{8})(.{4})");

    // 文件名 = UUID（去掉连字符）+ 编码后的部分，编码部分标识文件类型
    public static File buildFileName(File rootDirectory, FileType type) {
        File parentDir = createSubdirectory(rootDirectory);
        String fileName = null;
        // Lowercasing keeps every character within characters, so encodeName finds each one.
        String uuid = UUID.randomUUID().toString().toLowerCase();

        Matcher matcher = UUID_PATTERN.matcher(uuid);
        if (matcher.matches()) {
            String part1 = matcher.group(1);
            String part2 = matcher.group(2);
            String part3 = matcher.group(3);
            String part4 = matcher.group(4);
            String part5 = matcher.group(5);
            if (type == FileType.FILE_TYPE_META_DATA) {
                fileName = String.format("%s%s%s%s%s%s",
                        part1, part2, part3, part4, part5, encodeName(part1 + part2));
            } else if (type == FileType.FILE_TYPE_SOURCE_FILE ) {
                fileName = String.format("%s%s%s%s%s%s",
                        part1, part2, part3, part4, part5, encodeName(part1 + part3));
            } else if (type == FileType.FILE_TYPE_THUMBNIAL) {
                fileName = String.format("%s%s%s%s%s%s",
                        part1, part2, part3, part4, part5, encodeName(part1 + part4));
            } else if(type == FileType.FILE_TYPE_SYSTEM_INFO) {
                fileName = String.format("%s%s%s%s%s%s",
                    part1, part2, part3, part4, part5, encodeName(part2 + part3 + part4));
            }
            return new File(parentDir, fileName);
        }
        return null;
    }
    public static FileType getFileType(File file) {
        // The checks run in order and the first equal comparison decides the type. If either
        // suffix group fails to decode, it becomes "". For example, 4 decoded characters can never
        // equal a 12-character combination, so the result is UNKNOW.
        Matcher matcher = FILE_NAME_PATTERN.matcher(file.getName());
        if (matcher.matches()) {
            String part1 = matcher.group(1);
            String part2 = matcher.group(2);
            String part3 = matcher.group(3);
            String part4 = matcher.group(4);
            String part5 = matcher.group(5);
            String part6 = matcher.group(6);
            String part7 = matcher.group(7);
            part6 = decodeName(part6);
            part7 = decodeName(part7);
            if ((part6 + part7).equals(part1 + part2)) {
                return FileType.FILE_TYPE_META_DATA;
            } else if ((part6 + part7).equals(part1 + part3)) {
                return FileType.FILE_TYPE_SOURCE_FILE;
            } else if ((part6 + part7).equals(part1 + part4)) {
                return FileType.FILE_TYPE_THUMBNIAL;
            } else if ((part6 + part7).equals(part2 + part3 + part4)) {
                return FileType.FILE_TYPE_SYSTEM_INFO;
            }
        }
        return FileType.FILE_TYPE_UNKNOW;
    }

    private static String encodeName(String text) {
        // Each input character must appear in characters; UUID hex in lower case always does.
        char[] result = new char[text.length()];
        for(int i=0; i<text.length();i++){
            int index = characters.indexOf(""+text.charAt(i));
            result[i] = mapped.charAt(index);
        }
        return new String(result);
    }
    /**
     * The reverse of encodeName. Returns an empty string if a character does not appear in mapped.
     */
    private static String decodeName(String text) {
        char[] result = new char[text.length()];
        for(int i=0; i<text.length();i++){
            int index = mapped.indexOf(""+text.charAt(i));
            if (index < 0) {
                return "";
            }
            result[i] = characters.charAt(index);
        }
        return new String(result);
    }
    public enum FileType {
        FILE_TYPE_UNKNOW,
        FILE_TYPE_SYSTEM_INFO,
        FILE_TYPE_META_DATA,
        FILE_TYPE_THUMBNIAL,
        FILE_TYPE_SOURCE_FILE,
    }
}
