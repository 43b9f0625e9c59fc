package common.bixpp;

/**
 * BIX++ digital agri-book's farm.
 *
 */
public class Farm {
}
