package pangle;

/** The Pangle ad-object factory the initializer carries for its ad requests. */
public final class MediationHelper {
}
