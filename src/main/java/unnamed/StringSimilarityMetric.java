/*
 * Interface that extends StringMetric and declares no members of its own.
 */
package unnamed;

public interface StringSimilarityMetric extends StringMetric {
}
