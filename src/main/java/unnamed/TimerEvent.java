package unnamed;

/**
 * What a timer hands to its callback: the timer itself (see DelayTimer).
 */
public interface TimerEvent {
}
