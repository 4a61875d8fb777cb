/*
 * How PingMonitor measures round trips: ICMP reachability, TCP connect, or UDP probe.
 */
package unnamed;

public enum PingMethod {
    ICMP,
    TCP,
    UDP
}
