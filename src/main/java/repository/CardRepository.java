package repository;

/**
 * The cards of the health-card chooser under this name; cards.CardRepository holds them.
 */
public class CardRepository extends cards.CardRepository {
}
