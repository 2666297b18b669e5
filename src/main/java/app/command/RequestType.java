package app.command;

/**
 * The Roku requests a CommandTask can run; the type decides how the answer is read.
 */
public enum RequestType {
    keypress, launch, query_active_app, query_device_info, query_icon
}
