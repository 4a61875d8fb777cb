package unnamed;

/** Quality of a link reading; StatsPanelView colours it by ordinal. */
public enum LinkState {
    GOOD,
    FAIR,
    POOR,
    UNKNOWN
}
