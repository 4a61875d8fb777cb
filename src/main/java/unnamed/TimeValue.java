package unnamed;

import java.util.Date;

import org.bouncycastle.asn1.x509.Time;

/** An X.509 Time: UTCTime for 1950-2049, GeneralizedTime otherwise. */
public final class TimeValue extends Time {
    public TimeValue(Date date) {
        super(date);
    }
}
