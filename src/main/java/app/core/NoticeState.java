/*
 * Declares nothing; it only lets types be grouped and handled as a NoticeState.
 */
package app.core;

public interface NoticeState {
}
