/*
 * Saves favourites with categories 1 and 2 through the app's own database under Robolectric, then
 * checks that category 0 returns both, the second save first, while an id returns only its own
 * category.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Favourite;

@RunWith(RobolectricTestRunner.class)
public class FavouriteDaoTest {

    @Test
    public void categoryZeroListsEveryCategoryNewestFirstAndAnIdOnlyItsOwn() {
        FavouriteDao dao = new FavouriteDao(RuntimeEnvironment.getApplication());
        for (int id = 1; id <= 2; id++) {
            Favourite favourite = new Favourite();
            favourite.setFavouriteId(id);
            favourite.setCategoryId(id);
            dao.saveFavourite(favourite);
        }
        // Category 2 was saved last, and it heads the list.
        assertEquals(2, dao.getFavouritesByCategory(0).get(0).getCategoryId());
        assertEquals(2, dao.getFavouritesByCategory(0).size());
        assertEquals(1, dao.getFavouritesByCategory(1).size());
        assertEquals(1, dao.getFavouritesByCategory(1).get(0).getCategoryId());
    }
}
