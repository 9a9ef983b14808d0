/*
 * Reconfigures logback at runtime. The singleton holds the root logger and the logger context.
 * Each static configure method first clears the root logger, then attaches Logcat, single-file or
 * daily rolling-file appenders. Each appender gets its own encoder, whose pattern embeds the
 * prefix given to init. init must run before either configure method, because both call
 * getInstance without a null check.
 */
package com.torlevo.logging;

import android.content.Context;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.filter.LevelFilter;
import ch.qos.logback.core.FileAppender;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

import java.io.File;

import org.slf4j.LoggerFactory;

public class DebugLogManager {
    private static DebugLogManager instance;
    Logger rootLogger = (Logger) LoggerFactory.getLogger("ROOT");
    LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
    String loggerPrefix;


    public static void init(String loggerPrefix) {
        if (instance == null) {
            instance = new DebugLogManager(loggerPrefix);
        }
    }

    public static DebugLogManager getInstance() {
        return instance;
    }

    /**
     * Only the level is set, so logback's default NEUTRAL replies apply on match and mismatch. On
     * its own, this filter lets every event through, and the root logger's level decides what is
     * written.
     */
    public static LevelFilter createDebugLevelFilter() {
        LevelFilter debugLevel = new LevelFilter();
        debugLevel.setLevel(Level.DEBUG);
        debugLevel.start();
        return debugLevel;
    }

    public static File getDebugLogFile(Context context) {
        // Example: debug.log directly inside the app's private files directory, next to the
        // rolling log files.
        File logFile = new File(context.getFilesDir(), "debug.log");
        return logFile;
    }

    public static File getFilesDirectory(Context context) {
        return context.getFilesDir();
    }

    /**
     * Logcat, debug.log and the daily rolling files all receive the same events, each through a
     * separate filter and encoder.
     */
    public static void configureFullLogging(Context context) {
        getInstance().clear();
        getInstance().addLogcatAppender(DebugLogManager.createDebugLevelFilter());
        getInstance().addFileAppender(getDebugLogFile(context), DebugLogManager.createDebugLevelFilter());
        getInstance().addRollingFileAppender(getFilesDirectory(context), DebugLogManager.createDebugLevelFilter());
    }

    /**
     * Only the rolling files remain; Logcat output and debug.log stop after this call.
     */
    public static void configureFileLogging(Context context) {
        getInstance().clear();
        getInstance().addRollingFileAppender(getFilesDirectory(context), DebugLogManager.createDebugLevelFilter());
    }

    private DebugLogManager(String loggerPrefix) {
        this.loggerPrefix = loggerPrefix;
    }

    private PatternLayoutEncoder createEncoder(LoggerContext context) {
        // pattern Layout
        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setContext(context);
        // The LoggerPrefix token is replaced by the prefix, so a prefix of App yields
        // App.%logger{36}. A null prefix makes replace throw.
        encoder.setPattern("%d{HH:mm:ss.SSS} [%-5level]-[LoggerPrefix.%logger{36}]-[%thread]-[%msg]%n".replace("LoggerPrefix", loggerPrefix));
        encoder.start();
        return encoder;
    }

    private FileAppender createFileAppender(LoggerContext context, PatternLayoutEncoder encoder, LevelFilter levelFilter, File file) {
        FileAppender fileAppender = new FileAppender();
        fileAppender.setContext(context);
        fileAppender.setFile(file.getAbsolutePath());

        fileAppender.setEncoder(encoder);
        fileAppender.addFilter(levelFilter);
        fileAppender.start();
        return fileAppender;
    }

    private LogcatAppender createLogcatAppender(LoggerContext context, PatternLayoutEncoder encoder, LevelFilter levelFilter) {
        LogcatAppender logcatAppender = new LogcatAppender();
        logcatAppender.setContext(context);
        logcatAppender.setEncoder(encoder);
        if (levelFilter != null) {
            logcatAppender.addFilter(levelFilter);
        }
        logcatAppender.start();
        return logcatAppender;
    }

    private RollingFileAppender createRollingFileAppender(LoggerContext context, LevelFilter levelFilter, PatternLayoutEncoder encoder, File dir) {
        RollingFileAppender rollingFileAppender = new RollingFileAppender();
        // Existing content is kept, so restarting logging within the same day continues the
        // current file.
        rollingFileAppender.setAppend(true);
        rollingFileAppender.setContext(context);
        TimeBasedRollingPolicy rollingPolicy = new TimeBasedRollingPolicy();
        // %d without a format rolls daily, producing files named log.yyyy-MM-dd.txt inside dir.
        rollingPolicy.setFileNamePattern(new File(dir, "log.%d.txt").getAbsolutePath());
        // Keeps seven periods, which is seven days of files; older ones are removed at rollover.
        rollingPolicy.setMaxHistory(7);
        rollingPolicy.setParent(rollingFileAppender);
        rollingPolicy.setContext(context);
        // The policy is started before it is attached. No file name is set on the appender, so the
        // current file comes from this pattern.
        rollingPolicy.start();
        rollingFileAppender.setEncoder(encoder);
        rollingFileAppender.setRollingPolicy(rollingPolicy);
        rollingFileAppender.addFilter(levelFilter);
        rollingFileAppender.start();
        return rollingFileAppender;
    }

    public void clear() {
        // Detaching stops the removed appenders. Stopping the context then resets it, and the add
        // methods afterwards attach new, started appenders to the same root logger.
        rootLogger.detachAndStopAllAppenders();
        loggerContext.stop();
    }

    public void addLogcatAppender(LevelFilter levelFilter) {
        // Every add builds its own encoder, so appenders never share one.
        PatternLayoutEncoder encoder = createEncoder(loggerContext);
        LogcatAppender logcatAppender = createLogcatAppender(loggerContext, encoder, levelFilter);
        rootLogger.addAppender(logcatAppender);
    }

    public void addFileAppender(File file, LevelFilter levelFilter) {
        PatternLayoutEncoder encoder = createEncoder(loggerContext);
        FileAppender fileAppender = createFileAppender(loggerContext, encoder, levelFilter, file);
        rootLogger.addAppender(fileAppender);
    }

    public void addRollingFileAppender(File file, LevelFilter levelFilter) {
        // The parameter is the directory that holds the rolling files, not a single file.
        PatternLayoutEncoder encoder = createEncoder(loggerContext);
        RollingFileAppender rollingFileAppender = createRollingFileAppender(loggerContext, levelFilter, encoder, file);
        rootLogger.addAppender(rollingFileAppender);
    }


}
