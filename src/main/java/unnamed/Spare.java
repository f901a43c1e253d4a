package unnamed;

/**  Class without members. */
class Spare
   {
   }
